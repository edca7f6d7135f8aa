/*
 * Stores propertyData entries by name in a sorted map, with a separate list that remembers the
 * order in which names were first added. Lookups go through the map, while list() reports names in
 * that insertion order.
 */
package scijava.util;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class propertyList
{
    TreeMap smap = new TreeMap ();
    List<String> keys = new ArrayList<String>();

    public propertyList()
    {
    }

    /**
     * Adding a name that already exists replaces the map entry and keeps the name's place.
     */
    public void add(propertyData d) {
        // put returns the previous entry, so a name is appended only the first time, and keys
        // never holds duplicates.
        if (smap.put(d.getName(), d) == null)
            keys.add(d.getName());
    }

    public propertyData get(String name) {
        return (propertyData)smap.get(name);
    }

    public propertyData remove(String name) {
        // Both structures must change together, or list() and count() would disagree.
        keys.remove(name);
        return (propertyData)smap.remove(name);
    }

    public String [] list() {
        String []  sa = new String[keys.size()];
        keys.toArray(sa);
        return sa;
    }

    public int count() {
        return smap.size();
    }

}
