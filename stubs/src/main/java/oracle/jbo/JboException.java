// Stand-in for ADF BC's oracle.jbo.JboException: the runtime's unchecked error.
package oracle.jbo;

public class JboException extends RuntimeException {
  public JboException(String message) {
    super(message);
  }

  public JboException(Throwable cause) {
    super(cause);
  }
}
