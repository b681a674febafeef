package searchwidget;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DelayedUpdateRunnerTest {
    @Test
    public void aBurstOfChangesGivesOneUpdateWithTheLastState() {
        List<Integer> updates = new ArrayList<>();
        DelayedUpdateRunner runner = new DelayedUpdateRunner(RuntimeEnvironment.getApplication()) {
            @Override
            public void update() {
                updates.add(state);
            }
        };
        DelayedUpdateRunner.apply(runner, 1);
        DelayedUpdateRunner.apply(runner, 2);
        ShadowLooper.idleMainLooper(DelayedUpdateRunner.DELAY - 1, TimeUnit.MILLISECONDS);
        assertEquals(0, updates.size());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(List.of(2), updates);
    }
}
