package scijava.util;

/**
 * Container class for holding a property data set. It contains an Object which could be just an Integer
 * or Double, or a more complex Object like an ArrayList of SampleDatas.
 * Basic data get-set functionality is implemented and corresponding Swing-displayable Fields can
 * be obtained too.
 *
 */
public class propertyData {

    /**
     * Fallback field that holds an untyped Object; typed subclasses redeclare these fields and
     * override every accessor.
     */
    protected String         name = "";
    protected String         description = "";
    protected Object         data = null;
    protected Object         defaultdata = null;
    /**
     * Plain field with no editing widget; subclasses hide it with their own typed field.
     */
    protected final propertyField     field = new propertyField();

    public propertyData() {
        // Registers this data with its field so the field can report changes under this name.
        field.setPropertyData(this);
    }

    /**
     * The current value starts equal to the default value.
     */
    public propertyData(String n, String d, Object dda) {
        name = n;
        description = d;
        defaultdata = dda;
        data = dda;
        field.setPropertyData(this);
    }

    public propertyData(String n, Object da) {
        name = n;
        data = da;
        defaultdata = da;
        field.setPropertyData(this);
    }

    /**
     * The only constructor that allows different starting and default values.
     */
    public propertyData(String n, Object da, Object dda) {
        name = n;
        data = da;
        defaultdata = dda;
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
    /**
     * Unlike the typed subclasses, this does not refresh the field.
     */
    public void setData(Object data) {
        this.data = data;
    }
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
