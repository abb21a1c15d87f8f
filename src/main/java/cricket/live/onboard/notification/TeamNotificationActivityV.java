package cricket.live.onboard.notification;

import android.content.Intent;
import android.os.Build;

import com.telrozo.core.ui.HomeActivity;
import com.telrozo.core.ui.onboard.TeamNotificationActivity;

import cricket.live.service.HubPostSyncService;

/**
 * Cricket onboarding's notification step. On Done it posts the picked teams to the hub feed
 * (HubPostSyncService, skipping the stored feed version) and reopens the hub with
 * "from_on_boarding" and "start_post_hub_service", which HomeActivity hands to its first screen.
 */
public class TeamNotificationActivityV extends TeamNotificationActivity {

    @Override
    protected void startHomeActivity() {
        Intent service = new Intent(this, HubPostSyncService.class);
        service.putExtra("force_reload", true);
        // The service calls startForeground, so from API 26 it must be started as a foreground
        // service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(service);
        } else {
            startService(service);
        }

        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("from_on_boarding", true);
        intent.putExtra("start_post_hub_service", true);
        startActivity(intent);
    }
}
