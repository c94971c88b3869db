package ru.pelraro.moosic;

import static org.junit.Assert.assertEquals;

import com.uma.musicvl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  @Test public void appResourcesLoad() {
    assertEquals(35, android.os.Build.VERSION.SDK_INT);
    assertEquals("Music", RuntimeEnvironment.getApplication().getString(R.string.app_name));
  }
}
