/*
 * Declares a memberless abstract class, which cannot itself be instantiated.
 */
package app.enummapping;

public abstract class SetupEnumSwitchMap {
}
