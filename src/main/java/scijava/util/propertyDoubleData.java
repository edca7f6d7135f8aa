/*
 * Holds a named double property with current and default values, zero unless a constructor gives
 * one, and mirrors the current value into its own text field. Each write of the current value
 * through setData or setDouble hands this object back to the field so its text is rewritten. These
 * fields shadow the base-class ones, so the overridden getters and getField are needed to reach
 * them.
 */
package scijava.util;

/**
 * Container class for holding a property data set. It contains a double value.
 *
 */
public class propertyDoubleData extends propertyData {

    protected double        data = 0.;
    protected double        defaultdata = 0.;
    protected final propertyField     field = new propertyDoubleField();

    public propertyDoubleData(String n, String d, double dda) {
        name = n;
        description = d;
        defaultdata = dda;
        data = dda;
        field.setPropertyData(this);
    }

    public propertyDoubleData(String n, double da) {
        name = n;
        data = da;
        defaultdata = da;
        field.setPropertyData(this);
    }

    public propertyDoubleData(String n) {
        name = n;
        data = 0.;
        defaultdata = 0.;
        field.setPropertyData(this);
    }

    @Override
    public Object getData() {
        return new Double(data);
    }
    @Override
    public String getDescription() {
        return description;
    }
    @Override
    public Object getDefaultdata() {
        return new Double(defaultdata);
    }
    @Override
    public String getName() {
        return name;
    }
    @Override
    public void setData(Object data) {
        // Only a Double is accepted; an Integer or other type throws ClassCastException, and null
        // throws NullPointerException.
        this.data = ((Double) data).doubleValue();
        field.setPropertyData(this);
    }
    public double getDouble() {
        return data;
    }
    public void setDouble(double data) {
        this.data = data;
        field.setPropertyData(this);
    }
    @Override
    public void setDefaultdata(Object defaultdata) {
        // The field shows only the current value, so it is not refreshed here.
        this.defaultdata = ((Double) defaultdata).doubleValue();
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
