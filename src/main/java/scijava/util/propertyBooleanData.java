/*
 * Holds a named boolean property with a current and a default value, and keeps its own check box
 * field in step. Each write of the current value through setData or setBoolean hands this object
 * back to the field, which redraws from getBoolean. These fields shadow the base-class fields of
 * the same names, so getField and the getters are overridden to reach them.
 */
package scijava.util;

/**
 * Container class for holding a property data set. It contains a boolean which can be either true or false.
 *
 */
public class propertyBooleanData extends propertyData {

    protected boolean        data = false;
    protected boolean        defaultdata = false;
    /**
     * Initialized at declaration, so the field exists before any constructor body pushes this
     * object into it.
     */
    protected final propertyField     field = new propertyBooleanField();

    public propertyBooleanData(String n, String d, boolean dda) {
        name = n;
        description = d;
        defaultdata = dda;
        data = dda;
        field.setPropertyData(this);
    }

    public propertyBooleanData(String n, boolean da) {
        name = n;
        data = da;
        defaultdata = da;
        field.setPropertyData(this);
    }

    public propertyBooleanData(String n) {
        name = n;
        data = false;
        defaultdata = false;
        field.setPropertyData(this);
    }

    @Override
    public Object getData() {
        return new Boolean(data);
    }
    @Override
    public String getDescription() {
        return description;
    }
    @Override
    public Object getDefaultdata() {
        return new Boolean(defaultdata);
    }
    @Override
    public String getName() {
        return name;
    }
    @Override
    public void setData(Object data) {
        // A non-Boolean argument throws ClassCastException, and null throws NullPointerException
        // during unboxing.
        this.data = ((Boolean) data).booleanValue();
        field.setPropertyData(this);
    }
    public boolean getBoolean() {
        return data;
    }
    public void setBoolean(boolean data) {
        this.data = data;
        field.setPropertyData(this);
    }
    @Override
    public void setDefaultdata(Object defaultdata) {
        // Only the default changes, so the field, which shows just the current value, is not
        // refreshed.
        this.defaultdata = ((Boolean) defaultdata).booleanValue();
    }
    @Override
    public void setName(String name) {
        this.name = name;
    }
    @Override
    public void setDescription(String description) {
        this.description = description;
    }
    @Override
    public propertyField getField() {
        return field;
    }

}
