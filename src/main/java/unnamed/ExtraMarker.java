package unnamed;

public interface ExtraMarker extends NavDirections2 {
}
