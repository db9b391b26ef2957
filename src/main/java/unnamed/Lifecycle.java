package unnamed;

public interface Lifecycle extends NavDirections2 {
}
