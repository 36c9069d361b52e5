/*
 * Checks that FragEnumeration yields a window of a Vector, from a start index for at most a given
 * count, and stops early at the vector's end.
 */
package com.prinofen.webdiag.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;
import java.util.NoSuchElementException;
import java.util.Vector;

import org.junit.Test;

public class FragEnumerationTest {

  private static final Vector FIVE = new Vector(Arrays.asList("a", "b", "c", "d", "e"));

  @Test
  public void aPageStopsAtItsLengthOrAtTheEndOfTheVector() {
    FragEnumeration page = new FragEnumeration(FIVE, 1, 2);
    assertEquals("b", page.nextElement());
    assertEquals("c", page.nextElement());
    assertFalse(page.hasMoreElements());

    // Start 3 with length 10 has only d and e left, so the page ends at the vector's end.
    page = new FragEnumeration(FIVE, 3, 10);
    assertEquals("d", page.nextElement());
    assertEquals("e", page.nextElement());
    assertFalse(page.hasMoreElements());
  }

  @Test(expected = NoSuchElementException.class)
  public void nextElementPastTheEndThrows() {
    // Start 4 leaves one element, so the second call runs past the end.
    FragEnumeration page = new FragEnumeration(FIVE, 4, 10);
    page.nextElement();
    page.nextElement();
  }
}
