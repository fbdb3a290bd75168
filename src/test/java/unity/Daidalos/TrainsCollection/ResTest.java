/*
 * Checks with Robolectric that the constants in three generated R classes resolve to resources
 * whose type and entry names match their nested class and field names. A second test checks that
 * reading styled attributes returns only the values the attribute set supplies. Styleable arrays
 * are checked through their index fields rather than directly.
 */
package unity.Daidalos.TrainsCollection;

import static org.junit.Assert.*;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResTest {

	@Test
	public void everyIdNamesItsResource() throws Exception {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		Class<?>[] rs = {R.class, unity.Daidalos.TrainsCollection.resources.R.class, com.google.android.gms.gass.R.class};
		int seen = 0;
		for (Class<?> r : rs) {
			for (Class<?> type : r.getDeclaredClasses()) {
				for (Field f : type.getFields()) {
					if (type.getSimpleName().equals("styleable")) {
						// Int index fields inside styleable are skipped here; each array drives
						// the check of its own index fields.
						if (f.getType() != int[].class)
							continue;
						int[] ids = (int[]) f.get(null);
						for (Field i : type.getFields()) {
							// Index fields are named after their array plus an underscore, so
							// AdsAttrs_adSize indexes AdsAttrs and must yield the attr named
							// adSize.
							if (i.getName().startsWith(f.getName() + "_")) {
								int id = ids[i.getInt(null)];
								assertEquals("attr", res.getResourceTypeName(id));
								assertEquals(f.getName() + "_" + res.getResourceEntryName(id), i.getName());
								seen++;
							}
						}
					} else {
						int id = f.getInt(null);
						assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
						// Entry names may contain dots, which field names cannot, so entry Theme.X
						// is compared as Theme_X.
						assertEquals(f.getName(), res.getResourceEntryName(id).replace('.', '_'));
						seen++;
					}
				}
			}
		}
		// Adding or removing any resource changes the count and fails this assertion.
		assertEquals(3 * 23, seen);
	}

	@Test
	public void adsAttrsReadsOnlyWhatTheSetHolds() {
		AttributeSet set = Robolectric.buildAttributeSet()
				.addAttribute(R.attr.adUnitId, "unit")
				.addAttribute(R.attr.adSize, "BANNER")
				.build();
		TypedArray a = RuntimeEnvironment.getApplication().obtainStyledAttributes(set, R.styleable.AdsAttrs);
		assertEquals("BANNER", a.getString(R.styleable.AdsAttrs_adSize));
		assertEquals("unit", a.getString(R.styleable.AdsAttrs_adUnitId));
		// Only adUnitId and adSize were added to the set, so adSizes has no value.
		assertFalse(a.hasValue(R.styleable.AdsAttrs_adSizes));
		a.recycle();
	}
}
