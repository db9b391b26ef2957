package unnamed;

/**
 * Gate acquired by permit count, with a fairness flag, that can be reset.
 */
public interface ResettableGate {
    boolean tryAcquire(int permits, boolean fair);
    
    void reset();
}
