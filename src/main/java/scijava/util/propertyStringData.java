/*
 * Holds a named string value with a description and a default, paired with its own
 * propertyStringField editor. Every constructor, and both value setters, call setPropertyData on
 * that editor so its text follows the stored string.
 */
package scijava.util;

public class propertyStringData extends propertyData
{
    protected String data = "";
    /**
     * Field initializers run before the constructor body, so the editor already exists when the
     * constructors bind to it.
     */
    propertyField field = new propertyStringField();

    public propertyStringData(String n, String d, String dda) {
        name = n;
        description = d;
        defaultdata = dda;
        data = dda;
        field.setPropertyData(this);
    }

    public propertyStringData(String n, String da) {
        name = n;
        data = da;
        defaultdata = da;
        field.setPropertyData(this);
    }

    public propertyStringData(String n) {
        name = n;
        data = "";
        defaultdata = "";
        field.setPropertyData(this);
    }

    public Object getData() {
        return data;
    }

    public String getDescription() {
        return description;
    }

    public Object getDefaultdata() {
        return defaultdata;
    }

    public String getName() {
        return name;
    }

    public void setData(Object data) {
        // Throws ClassCastException for anything that is not a String.
        this.data = (String) data;
        field.setPropertyData(this);
    }

    public String getString() {
        return data;
    }

    public void setString(String data) {
        this.data = data;
        field.setPropertyData(this);
    }

    /**
     * Changes only the default; data and the editor's text stay as they are.
     */
    public void setDefaultdata(Object defaultdata) {
        this.defaultdata = defaultdata;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public propertyField getField() {
        return field;
    }

}
