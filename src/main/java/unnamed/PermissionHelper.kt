/*
 * Checks and requests both location permissions. A request answers at once when both are already
 * granted. Otherwise it shows the tips dialog and registers a one-shot launcher. The launcher's
 * callback dismisses the tips, offers the settings page on permanent denial, then reports the
 * granted and denied lists.
 */
package unnamed

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.didichuxing.doraemonkit.util.Utils

/** 定位权限：检查与申请；申请时顶部显示说明，被永久拒绝时引导去应用设置页 */
object PermissionHelper {
    private val LOCATION = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    /**
     * Gives every registration its own key, since the registry tells launchers apart by key.
     */
    private var requestCount = 0

    fun hasLocationPermission(): Boolean = LOCATION.all {
        ContextCompat.checkSelfPermission(Utils.getApp(), it) == PackageManager.PERMISSION_GRANTED
    }

    fun requestLocationPermission(
        activity: FragmentActivity,
        callback: (allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) -> Unit
    ) {
        if (hasLocationPermission()) {
            callback(true, LOCATION, emptyList())
            return
        }
        val tips = DialogHelper.showPermissionTipsDialog(activity)
        // Declared first so the result callback can unregister its own launcher. Registering
        // without a lifecycle owner leaves unregistering to this code.
        lateinit var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>
        launcher = activity.activityResultRegistry.register(
            "location_permission_${requestCount++}", ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher.unregister()
            tips.dismiss()
            // A permission counts as granted if the result says so or the system already holds it,
            // for example one granted earlier.
            val granted = LOCATION.filter { result[it] == true || ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }
            val denied = LOCATION - granted.toSet()
            // When no denied permission shows a rationale, this is treated as permanent denial and
            // the settings dialog is offered. The callback below still runs without waiting for
            // that dialog.
            if (denied.isNotEmpty() && denied.none { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }) {
                DialogHelper.showPermissionSettingDialog(activity, PermissionEnum.LOCATION) {
                    activity.startActivity(
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                    )
                }
            }
            callback(denied.isEmpty(), granted, denied)
        }
        launcher.launch(LOCATION.toTypedArray())
    }
}
