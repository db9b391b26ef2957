package unnamed

import com.rentavo.presentation.ui.core.BaseViewModel
import kotlinx.coroutines.Job

/**
 * Completion handler of a named single action: drops the view model's entry for the name, but
 * only while that entry is still this job (a relaunch has stored a newer one).
 */
class SingleActionCompletion(
    private val viewModel: BaseViewModel,
    private val name: String,
    private val job: Job,
    private val kind: Byte,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        val entry = viewModel.runningActions[name] as RunningAction?
        if (entry != null && entry.job === job) {
            viewModel.runningActions.remove(name)
        }
    }
}
