/*
 * Provides static helpers over lists of Double: the per-index mean and population standard
 * deviation across several series of possibly unequal length, division of two lists element by
 * element with infinite or NaN quotients mapped to 0, and a maximum. calcStdDev builds on
 * calcAverage, so both count a missing element of a shorter series as zero.
 */
package scijava.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility class for common mathematical operations on an array of Doubles
 *
 */
public class ListMath
{

    // Calculates element-wise average of an array of Double List objects
    public static List <Double> calcAverage (List < List < Double >> list ) {
        List<Double> average = new ArrayList(list.size());
        // The result has one entry per index of the longest series; an empty outer list leaves
        // biggest at 0 and returns an empty list.
        int biggest = 0;
            // Search for biggest list
        for (int p = 0; p < list.size(); p++) {
            biggest = Math.max(biggest,list.get(p).size());
        }
            // Calculate average
        for (int h= 0; h < biggest; h++) {
            double avg = 0; 
            // Each sum is divided by the count of all series, even those too short to reach index
            // h. For [[1,2],[3]], index 0 gives 1/2+3/2=2 and index 1 gives 2/2=1, so the result
            // is [2,1].
            double N=list.size();
            for (int p = 0; p < list.size(); p++) {
                List<Double> l = list.get(p);
                if (h < l.size()) {
                    avg += l.get(h)/N;
                }
            }
            average.add(new Double(avg));
        }
        return average;

    }
    
    /**
     * Divides by N, not N-1, and uses 0 for missing entries. For [[1,2],[3]] the means are [2,1]
     * and each index gives sqrt(1)=1.
     */
    public static List <Double> calcStdDev (List < List < Double >> list ) {
        List<Double> average = calcAverage(list);
        List<Double> stddev = new ArrayList(average.size());
        int biggest = average.size();

        for (int h= 0; h < biggest; h++) {
            double stdd = 0; 
            double N=list.size();
            for (int p = 0; p < list.size(); p++) {
                List<Double> l = list.get(p);
                double m = 0;
                double avg = average.get(h);
                if (h < l.size()) {
                    m = l.get(h);
                }
                stdd += (m - avg)*(m - avg)/N;
            }
            stddev.add(new Double(Math.sqrt(stdd)));
        }
        return stddev;

    }

    public static List <Double> divide (List <Double> list1, List <Double> list2) {
        int listSize = Math.min(list1.size(),list2.size());
        List <Double> result = new ArrayList(listSize);
        for (int h = 0; h < listSize; h++) {
            double d1 = list1.get(h).doubleValue();
            double d2 = list2.get(h).doubleValue();
            double res = d1/d2;
            // Only the overlapping prefix is divided, and a zero divisor yields 0, so [6,1]/[3,0]
            // gives [2,0].
            if (Double.isInfinite(res) || Double.isNaN(res)) {res = 0;};
            result.add(new Double(res));
        }
        return result;
    }

   public static double maxValue(List <Double> list1) {
        // Seeding with the first element requires a non-empty list; an empty one throws
        // IndexOutOfBoundsException.
        double maxvalue = list1.get(0).doubleValue();
        int listSize = list1.size();
        for (int h = 1; h < listSize; h++) {
            double d1 = list1.get(h).doubleValue();
            maxvalue = Math.max(maxvalue,d1);
        }
       return maxvalue;
   }

}
