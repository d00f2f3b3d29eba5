package com.bravera.ttalk;

import static org.junit.Assert.assertEquals;

import com.bravera.ttalk.util.CellularCallUtil;

import org.junit.Test;

/** The number a cellular call dials: always a tel URI in international form, from what the page gives. */
public class CallRulesTest {
	@Test
	public void dialsTheNumberInInternationalForm() {
		assertEquals("tel:+12125550199", CellularCallUtil.getFormatedTeleURI("tel:12125550199"));
		assertEquals("tel:+12125550199", CellularCallUtil.getFormatedTeleURI("tel:+12125550199"));
		assertEquals("tel:+12125550199", CellularCallUtil.getFormatedTeleURI("+12125550199"));
		assertEquals("tel:+2125550199", CellularCallUtil.getFormatedTeleURI("2125550199"));
	}
}
