/*
 * Declares an abstract class without members; only subclasses can be instantiated.
 */
package app.enummapping;

public abstract class TerminalEnumSwitchMap {
}
