/*
 * Adds a FragmentBase subclass with no view to MainActivity and records each countdown callback as
 * text. It then checks a two-second countdown run to its end, and one stopped right after it
 * starts, on the timer that runs in real time.
 */
package com.u7u9.android.base;

import static org.junit.Assert.assertEquals;

import com.u7u9.android.AppTestBase;
import com.u7u9.android.activity.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** FragmentBase's countdown in a fragment attached to MainActivity, on the real-time Timer. */
public class FragmentBaseTest extends AppTestBase {

    /** Records the countdown callbacks as "type:value" and "timeout:type". */
    public static class CountdownFragment extends FragmentBase {
        final List<String> events = new ArrayList<>();

        @Override
        protected void onUpdateTimeoutValue(int timeoutType, int timeoutValue) {
            events.add(timeoutType + ":" + timeoutValue);
        }

        @Override
        protected void onTimeout(int timeoutType) {
            events.add("timeout:" + timeoutType);
        }
    }

    @Test
    public void countdownReportsEachSecondThenTimesOutAndStops() throws InterruptedException {
        agreePrivacy();
        MainActivity main = launch();
        CountdownFragment fragment = new CountdownFragment();
        main.getSupportFragmentManager().beginTransaction().add(fragment, "countdown").commitNow();

        // Counting from 2 reports 2, 1 and 0 and then the timeout. 101 is the value of
        // TIMEOUT_TYPE_USER_BASE, as the expected events show.
        fragment.startTimeout(FragmentBase.TIMEOUT_TYPE_USER_BASE, 2);
        waitFor(() -> fragment.events.contains("timeout:101"));
        assertEquals(Arrays.asList("101:2", "101:1", "101:0", "timeout:101"), fragment.events);

        fragment.events.clear();
        fragment.startTimeout(5);
        // Stopped straight after it starts, so only the first report, default type and 5, is
        // expected.
        fragment.stopTimeout();
        // Longer than one tick in real time, then a pass of the looper, so any callback posted
        // late would have been recorded.
        Thread.sleep(1500);
        waitFor(() -> true);
        assertEquals(Arrays.asList(FragmentBase.TIMEOUT_TYPE_DEFAULT + ":5"), fragment.events);
    }
}
