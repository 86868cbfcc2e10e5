package com.cyvano.apps.cholesterolmeter.prank;

/**
 * Holds AdData, the element type of FirstActivity's ad lists, which nothing fills or reads.
 */
public class linkclass {

	public static class AdData {
	}

}
