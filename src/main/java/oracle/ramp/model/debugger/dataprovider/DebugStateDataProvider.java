/*
 * Holds no state and only calls Object's constructor.
 */
package oracle.ramp.model.debugger.dataprovider;

public class DebugStateDataProvider {
  public DebugStateDataProvider() {
    super();
  }
}
