/*
 * Declares the interface IConstants, which has no members.
 */
package tags.util;

public interface IConstants {

}
