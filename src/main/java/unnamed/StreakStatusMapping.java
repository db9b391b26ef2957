/*
 * Builds two lookup tables from the ordinals of two status enums to the case numbers 1 to 3, so
 * switch statements can branch on a fixed int rather than on raw ordinals.
 */
package unnamed;

import com.rentavo.data.network.entities.dto.StreakInfoDto;

public abstract class StreakStatusMapping {
  public static final int[] $SwitchMap$com$rentavo$data$network$entities$dto$StreakInfoDto$StreakStatusDto;
  public static final int[] $SwitchMap$com$rentavo$data$network$entities$dto$StreakInfoDto$StreakGoalProgressDto$StreakGoalStatusDto;

  static {
    // Ordinals not assigned below stay 0, which matches no case.
    int[] statusMap = new int[StreakInfoDto.StreakStatusDto.values().length];
    // Each assignment sits in its own try, so a constant absent from the enum at runtime raises
    // NoSuchFieldError. That error is swallowed, leaving its slot 0 and the other mappings intact.
    try {
      statusMap[StreakInfoDto.StreakStatusDto.ACTIVE.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      statusMap[StreakInfoDto.StreakStatusDto.BROKEN.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {}
    try {
      statusMap[StreakInfoDto.StreakStatusDto.ENDED.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {}
    $SwitchMap$com$rentavo$data$network$entities$dto$StreakInfoDto$StreakStatusDto = statusMap;
    // Same scheme for the goal status enum: ACTIVE 1, COMPLETED 2, ENDED 3.
    int[] goalStatusMap = new int[StreakInfoDto.StreakGoalProgressDto.StreakGoalStatusDto.values().length];
    try {
      goalStatusMap[StreakInfoDto.StreakGoalProgressDto.StreakGoalStatusDto.ACTIVE.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      goalStatusMap[StreakInfoDto.StreakGoalProgressDto.StreakGoalStatusDto.COMPLETED.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {}
    try {
      goalStatusMap[StreakInfoDto.StreakGoalProgressDto.StreakGoalStatusDto.ENDED.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {}
    $SwitchMap$com$rentavo$data$network$entities$dto$StreakInfoDto$StreakGoalProgressDto$StreakGoalStatusDto = goalStatusMap;
  }
}
