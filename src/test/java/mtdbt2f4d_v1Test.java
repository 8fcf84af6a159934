/*
 * Starts one Processing sketch in a real window, then checks its behaviour by posting key events
 * and reading its public fields after frames have been drawn. Every test drives the same sketch
 * instance, so text and state carry over from one test to the next. Tests wait for frames rather
 * than fixed delays so that the draw loop has handled each event.
 */
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;
import processing.core.PApplet;
import processing.core.PFont;
import processing.event.KeyEvent;

import java.util.HashSet;
import java.util.Set;

public class mtdbt2f4d_v1Test {

  /**
   * Shared by every test; two tests press Enter first to reset the text to the "*" placeholder.
   */
  static mtdbt2f4d_v1 sketch = new mtdbt2f4d_v1();

  @BeforeClass
  public static void start() throws Exception {
    PApplet.runSketch(new String[] { "mtdbt2f4d_v1" }, sketch);
    waitFrames(2);
  }

  /**
   * Polls every 20 ms for at most 3000 tries, about 60 seconds, and fails if frameCount never gets
   * n frames past its starting value.
   */
  static void waitFrames(int n) throws Exception {
    int last = sketch.frameCount + n;
    for (int t = 0; t < 3000 && sketch.frameCount < last; t++) {
      Thread.sleep(20);
    }
    assertTrue("sketch stopped drawing", sketch.frameCount >= last);
  }

  static void press(char key, int keyCode) throws Exception {
    // postEvent queues the event, and waiting three frames gives the draw loop time to handle it
    // before any assertion reads a field.
    sketch.postEvent(new KeyEvent(null, 0, KeyEvent.PRESS, 0, key, keyCode));
    waitFrames(3);
  }

  static void type(String keys) throws Exception {
    for (char c : keys.toCharArray()) {
      // Each character is also passed as its own key code.
      press(c, c);
    }
  }

  @Test
  public void startLoadsFontsIntoBlackWindow() {
    assertEquals(4, sketch.fontArrayLength);
    assertEquals(1024, sketch.width);
    assertEquals(768, sketch.height);
    assertEquals(0xFF000000, sketch.g.backgroundColor);
  }

  @Test
  public void revealGrowsTextAndCyclesFonts() throws Exception {
    String phrase = "MMMMMMMMMMMM . . . ";
    type("$");
    Set<PFont> faces = new HashSet<PFont>();
    // Polls every 10 ms for up to 500 tries; each partial display must be a prefix of the phrase,
    // and the current font is sampled to count distinct faces.
    for (int t = 0; t < 500 && !sketch.typedDisplay.equals(phrase); t++) {
      assertTrue(phrase.startsWith(sketch.typedDisplay));
      faces.add(sketch.g.textFont);
      Thread.sleep(10);
    }
    assertEquals(phrase, sketch.typedDisplay);
    assertEquals(4, faces.size());
  }

  @Test
  public void typingReplacesPlaceholder() throws Exception {
    press(PApplet.ENTER, 10);
    // SHIFT arrives as a coded key and must not add text, so "Hi" replaces the "*" placeholder
    // exactly.
    press((char) PApplet.CODED, PApplet.SHIFT);
    type("Hi");
    assertEquals("Hi", sketch.typed);
  }

  @Test
  public void backspaceAndDeleteEraseUntilEmpty() throws Exception {
    press(PApplet.ENTER, 10);
    type("ab");
    press(PApplet.BACKSPACE, 8);
    assertEquals("a", sketch.typed);
    press(PApplet.DELETE, 127);
    assertEquals("", sketch.typed);
    // Backspace on empty text leaves it empty.
    press(PApplet.BACKSPACE, 8);
    assertEquals("", sketch.typed);
  }

  @Test
  public void enterAndReturnReset() throws Exception {
    type("x");
    press(PApplet.ENTER, 10);
    assertEquals("*", sketch.typed);
    type("y");
    press(PApplet.RETURN, 10);
    assertEquals("*", sketch.typed);
  }

  @Test
  public void setPhrasesRevealFromStart() throws Exception {
    type("%");
    assertEquals("** Ecstatic Alphabets **", sketch.typed);
    assertTrue(sketch.typed.startsWith(sketch.typedDisplay));
    type("^");
    assertEquals("/ Heaps of Language", sketch.typed);
    assertTrue(sketch.typed.startsWith(sketch.typedDisplay));
  }
}
