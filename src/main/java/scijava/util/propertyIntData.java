/*
 * Holds a named int property with current and default values, zero unless a constructor gives one.
 * Every write of the current value through setData or setInt hands this object back to its field
 * so the displayed value follows. These fields shadow the base-class ones of the same names, so
 * the getters and getField are overridden to reach them.
 */
package scijava.util;

/**
 * Container class for holding a property data set. It contains an integer value.
 *
 */
public class propertyIntData extends propertyData {

    protected int            data = 0;
    protected int            defaultdata = 0;
    /**
     * The propertyIntField editor, which receives this data through setPropertyData.
     */
    protected final propertyField     field = new propertyIntField();

    public propertyIntData(String n, String d, int dda) {
        name = n;
        description = d;
        defaultdata = dda;
        data = dda;
        field.setPropertyData(this);
    }

    public propertyIntData(String n, int da) {
        name = n;
        data = da;
        defaultdata = da;
        field.setPropertyData(this);
    }

    public propertyIntData(String n) {
        name = n;
        data = 0;
        defaultdata = 0;
        field.setPropertyData(this);
    }

    @Override
    public Object getData() {
        return new Integer(data);
    }
    @Override
    public String getDescription() {
        return description;
    }
    @Override
    public Object getDefaultdata() {
        return new Integer(defaultdata);
    }
    @Override
    public String getName() {
        return name;
    }
    @Override
    public void setData(Object data) {
        // Only an Integer is accepted; other types throw ClassCastException, and null throws
        // NullPointerException.
        this.data = ((Integer) data).intValue();
        field.setPropertyData(this);
    }
    public int getInt() {
        return data;
    }
    public void setInt(int data) {
        this.data = data;
        field.setPropertyData(this);
    }
    @Override
    public void setDefaultdata(Object defaultdata) {
        // Changing the default does not refresh the field, which shows only the current value.
        this.defaultdata = ((Integer) defaultdata).intValue();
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
