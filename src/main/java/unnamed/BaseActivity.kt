package unnamed

import androidx.appcompat.app.AppCompatActivity

/** The base of the app's activities (MainActivity): an AppCompatActivity. */
abstract class BaseActivity : AppCompatActivity()
