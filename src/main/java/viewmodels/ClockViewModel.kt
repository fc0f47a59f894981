package viewmodels

import androidx.lifecycle.ViewModel

/** Activity-scoped view model the set screens obtain; it holds no state. */
class ClockViewModel : ViewModel()
