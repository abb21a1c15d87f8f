package cricket.live.onboard.notification;

import android.content.Intent;

import com.telrozo.core.ui.HomeActivity;
import com.telrozo.core.ui.onboard.TeamNotificationActivity;

/**
 * Cricket onboarding's notification step. On Done it reopens the hub with "from_on_boarding" and
 * "start_post_hub_service", which HomeActivity hands to its first screen: the hub then posts the
 * picked teams to the hub feed (HubPostSyncService).
 */
public class TeamNotificationActivityV extends TeamNotificationActivity {

    @Override
    protected void startHomeActivity() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("from_on_boarding", true);
        intent.putExtra("start_post_hub_service", true);
        startActivity(intent);
    }
}
