/*
 * An empty interface that declares no methods or constants.
 */
package scijava.util;

public interface dataHandler
{
}
