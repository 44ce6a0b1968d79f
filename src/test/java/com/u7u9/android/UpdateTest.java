/*
 * Covers the update flow end to end. A launch with the server's default update data starts
 * nothing. Raising lastVersionCode on the server then makes launch start UpdateActivity with the
 * APK URL and its SHA-256. UpdateActivity first asks for install permission while the package
 * manager refuses it. Once allowed, it downloads the file, checks the hash and starts the system
 * installer on a content URI. A second test covers a hash that doesn't match and a 404 download,
 * each ending in a message and no installer.
 */
package com.u7u9.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.u7u9.android.activity.MainActivity;
import com.u7u9.android.activity.UpdateActivity;

import java.nio.file.Files;
import java.nio.file.Paths;

import okio.ByteString;

import org.junit.Test;

/** App update: CheckUpdate opens UpdateActivity, which downloads, checks SHA-256 and installs. */
public class UpdateTest extends AppTestBase {
    private static final String APK_URL = "https://h5.appserver.example/game/files/update.apk";

    @Test
    public void newerVersionIsDownloadedCheckedAndInstalled() throws Exception {
        agreePrivacy();
        MainActivity same = launch();
        RecyclerView hot = current(same).requireView().findViewById(R.id.rv_game_hot);
        waitFor(() -> hot.getAdapter().getItemCount() > 0);
        // About one second of real time passes with the looper running, so any update answer that
        // was coming has had time to start an activity.
        long until = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > until);
        assertNull(shadowOf(same).getNextStartedActivity());

        // Edits the update answer in the server's data for the next launch. 2 is above the version
        // code 1 that the client sends in its DeviceAppVersionCode header.
        server.data().getAsJsonObject("update").addProperty("lastVersionCode", 2);
        MainActivity main = launch();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(UpdateActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(APK_URL, intent.getStringExtra(UpdateActivity.ARG_FILE_URL));
        // The expected value is the SHA-256 of stubs/update.apk, read relative to the working
        // directory and hex-encoded in lowercase by okio.
        String sha256 = ByteString.of(Files.readAllBytes(Paths.get("stubs/update.apk"))).sha256().hex();
        assertEquals(sha256, intent.getStringExtra(UpdateActivity.ARG_SHA256));

        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false); // not reset between tests
        // With install requests refused, the activity asks for REQUEST_INSTALL_PACKAGES. The
        // request is never answered: a second activity is built after the permission is allowed.
        UpdateActivity asking = buildActivity(UpdateActivity.class, intent).setup().get();
        assertArrayEquals(new String[] {Manifest.permission.REQUEST_INSTALL_PACKAGES},
                shadowOf(asking).getLastRequestedPermission().requestedPermissions);

        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        UpdateActivity update = buildActivity(UpdateActivity.class, intent).setup().get();
        // Polls the status text until the install step shows, which comes after both the download
        // and the hash check.
        waitFor(() -> "安装中...".equals(message(update)));
        assertEquals(100, ((ProgressBar) update.findViewById(R.id.pbDownload2)).getProgress());
        // The installer is started for a result on a content URI from the app's FileProvider
        // authority, with the APK MIME type.
        Intent install = shadowOf(update).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.u7u9.android.FileProvider", install.getData().getAuthority());
    }

    @Test
    public void wrongHashOrFailedDownloadShowsMessage() {
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // update() sends a 16-character hash, which a 64-digit SHA-256 can never equal, so the
        // integrity message shows and nothing is installed.
        UpdateActivity wrong = update();
        waitFor(() -> "检查完整性错误！".equals(message(wrong)));
        assertNull(shadowOf(wrong).getNextStartedActivityForResult());

        // From here the server answers the files path with 404, so the second download fails. Only
        // the start of the message is fixed, since more text may follow it.
        server.fail("files", 404);
        UpdateActivity failed = update();
        waitFor(() -> message(failed).startsWith("下载失败！"));
        assertNull(shadowOf(failed).getNextStartedActivityForResult());
    }

    private UpdateActivity update() {
        Intent intent = new Intent(app, UpdateActivity.class).putExtra(UpdateActivity.ARG_FILE_URL, APK_URL)
                .putExtra(UpdateActivity.ARG_SHA256, "0123456789abcdef");
        return buildActivity(UpdateActivity.class, intent).setup().get();
    }

    private static String message(UpdateActivity update) {
        return ((TextView) update.findViewById(R.id.tv_message)).getText().toString();
    }
}
