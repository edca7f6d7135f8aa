/*
 * Holds a named Color property with current and default values, both opaque white unless a
 * constructor supplies one, and mirrors the current color into its own color field. setData and
 * setColor store the reference and then refresh the field's swatch. These fields shadow the
 * base-class ones, so getField and the getters are overridden.
 */
package scijava.util;

import java.awt.Color;

/**
 * Container class for holding a property data set. It contains a Color.
 *
 */
public class propertyColorData extends propertyData {

    protected Color          data = new Color(1.0f, 1.0f, 1.0f, 1.0f);
    protected Color          defaultdata = new Color(1.0f, 1.0f, 1.0f, 1.0f);
    protected final propertyField     field = new propertyColorField();

    public propertyColorData(String n, String d, Color dda) {
        name = n;
        description = d;
        defaultdata = dda;
        data = dda;
        field.setPropertyData(this);
    }

    public propertyColorData(String n, Color da) {
        name = n;
        data = da;
        defaultdata = da;
        field.setPropertyData(this);
    }

    public propertyColorData(String n) {
        name = n;
        // Only the name is set; data and default keep their opaque white initial values, and the
        // description stays as inherited.
        field.setPropertyData(this);
    }

    @Override
    public Object getData() {
        return data;
    }
    @Override
    public String getDescription() {
        return description;
    }
    @Override
    public Object getDefaultdata() {
        return defaultdata;
    }
    @Override
    public String getName() {
        return name;
    }
    @Override
    public void setData(Object data) {
        this.data = (Color) data;
        field.setPropertyData(this);
    }
    public Color getColor() {
        return data;
    }
    public void setColor(Color data) {
        this.data = data;
        field.setPropertyData(this);
    }
    @Override
    public void setDefaultdata(Object defaultdata) {
        // Does not refresh the field, which displays only the current color.
        this.defaultdata = (Color) defaultdata;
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
