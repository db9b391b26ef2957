/*
 * Abstract base that only forwards its Room database to RoomStatement's constructor.
 */
package unnamed;

public abstract class BaseRoomDao extends RoomStatement {
    public BaseRoomDao(androidx.room.d database) {
        super(database);
    }
}
