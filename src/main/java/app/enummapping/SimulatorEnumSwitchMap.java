/*
 * Declares an empty abstract class with no fields, methods or state.
 */
package app.enummapping;

public abstract class SimulatorEnumSwitchMap {
}
