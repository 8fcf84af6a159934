import processing.core.PApplet;
import processing.core.PFont;

public class mtdbt2f4d_v1 extends PApplet {

PFont[] font;

String typedDisplay = "";
String typed = "*"; 
boolean debug = false; 
int counter = 0;
int fontSize = 72;
int fontArrayMax = 100; 
int fontArrayLength = 0;
int speed = 40;

public void setup() {
  size(1024, 768);
  background(0);
  fill(255);
  textSize(fontSize);
  textAlign(CENTER);
  
  font = new PFont[fontArrayMax];

  // collect every numbered font file that can be created
  for (int ii = 0; ii < font.length; ii++) {
    String fontFile = "mtdbt2f4d-" + ii + ".ttf";
    if ( createFont(fontFile, fontSize, true) != null) {
      println(fontFile+ "**ok**");
      // Loaded fonts are packed at the front, so gaps in the file numbering are skipped and draw
      // only uses indexes below fontArrayLength.
      font[fontArrayLength] = createFont(fontFile, fontSize, true);
      fontArrayLength++; 
      
    }
  }

  if (debug) {
    println(font);
    println(fontArrayLength);
  }
  
}

public void draw() {

  background(0);

  // cycle through the loaded fonts, one per frame
  int i = counter % fontArrayLength;
  textFont(font[i]);
   
  if (debug) {
    println(i);
  }

  // reveal one more character each frame until the whole text is shown
  if (counter < typed.length() ) { 
    typedDisplay = typedDisplay + typed.charAt(counter);
    text(typedDisplay, width/2, height/2);
    counter++;
  } 
  else {
    // Once counter passes the text length, the full text stays shown while counter keeps rising,
    // so the fonts keep cycling.
    typedDisplay=typed; 
    text(typedDisplay, width/2, height/2);
    counter++;
  }
  
  // 40 ms per frame caps drawing near 25 frames a second.
  delay(speed);
  
}

public void keyPressed() {

  switch(key) { 
  case BACKSPACE: 
    // get at least 1 letter in, before backspace routine can occur, else program fails
    if (typed.length() > 0 ) {  
      typed = typed.substring(0, typed.length()-1); 
    } 
    break; 

  case ENTER:
    typed = "*";
    break;
  case RETURN:
    typed = "*";
    break;
  case DELETE:
    if (typed.length() > 0 ) { 
      typed = typed.substring(0, typed.length()-1); 
    }
    break; 

  case CODED:   // Shift, Ctrl, Alt, arrows: no character to type
    break;

  case '$':   // reveal text
    // Both resets are needed so the new text is revealed again from its first character.
    typedDisplay = "";
    typed = "MMMMMMMMMMMM . . . ";
    counter = 0;
    break;

  case '%':   // reveal text
    typedDisplay = "";
    typed = "** Ecstatic Alphabets **";
    counter = 0;
    break;

  case '^':   // reveal text
    typedDisplay = "";
    typed = "/ Heaps of Language";
    counter = 0;
    break;

  default:  
    // The "*" placeholder is dropped when the first key is typed.
    if (typed.equals("*")) { 
     typed = ""; 
    }
    typed = typed + key;
  }
  if (debug) {
    println(typed);
  }
  
}


  static public void main(String args[]) {
    PApplet.main(new String[] { "--bgcolor=#FFFFFF", "mtdbt2f4d_v1" });
  }


}
