package com.bravera.ttalk.system;

import static org.junit.Assert.assertEquals;

import com.bravera.ttalk.db.ImageColorDBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The image database keeps each contact's or group's avatar and colour by id. */
@RunWith(RobolectricTestRunner.class)
public class ImageColorDBHelperTest {
	@Test
	public void storesReadsAndDeletesById() {
		ImageColorDBHelper.setContext(RuntimeEnvironment.getApplication());
		ImageColorDBHelper db = ImageColorDBHelper.getSingletonObject();
		db.storeImageAndColor("tel:+12125550111", 1734567890123L, 5);
		db.storeImageAndColor("grp-7", 0L, 2);
		assertEquals(1734567890123L, db.getAvatar("tel:+12125550111"));
		assertEquals(5, db.getColor("tel:+12125550111"));
		assertEquals(2, db.getColor("grp-7"));
		assertEquals("2", db.getColorOnUpgrade("grp-7"));
		// an id's values are replaced by deleting the entry and storing it again
		db.deleteImageColorEntry("tel:+12125550111");
		assertEquals(0, db.getAvatar("tel:+12125550111"));
		assertEquals(0, db.getColor("tel:+12125550111"));
		db.storeImageAndColor("tel:+12125550111", 42L, 3);
		assertEquals(42L, db.getAvatar("tel:+12125550111"));
		assertEquals(3, db.getColor("tel:+12125550111"));
		// unknown ids read as no avatar and no colour
		assertEquals(0, db.getAvatar("tel:+19995550000"));
		assertEquals(0, db.getColor(null));
	}
}
