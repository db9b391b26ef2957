/*
 * Updates a chat view model's selection state from a page change or a timestamp, and kind chooses
 * the handling. Each branch maps its input through the model's day mapper and checks the model's
 * filter before writing into its mutable holders. A rejected day leaves the selected day
 * unchanged, while a rejected or null date clears the selected date.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChatViewModelStateUpdater implements Function1 {
    // 0 handles a page change, 1 a nullable selected date, any other value a selected timestamp.
    public final byte kind;
    public final ChatViewModel2 viewModel;

    public ChatViewModelStateUpdater(ChatViewModel2 viewModel, byte kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        ChatViewModel2 viewModel = this.viewModel;
        switch (this.kind) {
            case 0: {
                PageSnapshot pageSnapshot = (PageSnapshot) obj;
                DayMapper dayMapper = viewModel.dayMapper;
                int pageIndex = pageSnapshot.index;
                // When a timestamp is selected, the day for it is re-derived first; the page
                // snapshot is then stored whatever the filter decides.
                Number selectedTimestamp = viewModel.getSelectedTimestamp();
                if (selectedTimestamp != null) {
                    // The timestamp is mapped to a day item, and that item's value is mapped again
                    // to give the item that is actually checked and stored.
                    DayItem dayItem = dayMapper.toDayItem(dayMapper.toDayItem(selectedTimestamp.longValue()).value);
                    if (viewModel.filter.contains(dayItem.id)) {
                        ((MutableValueImpl) viewModel.selectedDay).setValue(dayItem);
                    }
                }
                ((MutableValueImpl) viewModel.pageState).setValue(pageSnapshot);
                return Unit.INSTANCE;
            }
            case 1: {
                Long timestamp = (Long) obj;
                MutableValue selectedDate = viewModel.selectedDate;
                if (timestamp != null) {
                    CalendarDate calendarDate = viewModel.dayMapper.toCalendarDate(timestamp);
                    // The date is kept only when the filter contains its year; otherwise the
                    // selection is cleared to null, as it is for a null timestamp.
                    if (viewModel.filter.contains(calendarDate.year)) {
                        ((MutableValueImpl) selectedDate).setValue(calendarDate);
                    } else {
                        ((MutableValueImpl) selectedDate).setValue(null);
                    }
                } else {
                    ((MutableValueImpl) selectedDate).setValue(null);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Unboxing here means a null argument throws NullPointerException, unlike the
                // nullable branch above.
                long timestamp = (Long) obj;
                DayItem dayItem = viewModel.dayMapper.toDayItem(timestamp);
                // A day the filter rejects leaves the previously selected day in place.
                if (viewModel.filter.contains(dayItem.id)) {
                    ((MutableValueImpl) viewModel.selectedDay).setValue(dayItem);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
