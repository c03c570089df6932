/*
 * Extends s.a.a.a.a with one mutable timestamp set at construction.
 */
package app.ui.profileimage;

public class TimedItem extends s.a.a.a.a {
  public long timestamp;

  public TimedItem(long timestamp) {
    this.timestamp = timestamp;
  }
}
