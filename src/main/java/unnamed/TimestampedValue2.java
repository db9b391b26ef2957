/*
 * Snapshot record holding one mutable value. setNext copies value4 from another record, which must
 * be a TimestampedValue2, or the cast fails. createNext builds a record carrying the same value
 * and stamped with the current snapshot's id.
 */
package unnamed;

public final class TimestampedValue2 extends ChainedValue {
  public Object value4;

  public TimestampedValue2(long id, Object value4) {
    super(id);
    this.value4 = value4;
  }

  @Override
  public final void setNext(ChainedValue chainedValue) {
    chainedValue.getClass();
    this.value4 = ((TimestampedValue2) chainedValue).value4;
  }

  @Override
  public final ChainedValue createNext(long id) {
    return new TimestampedValue2(Snapshots.current().getId(), this.value4);
  }
}
