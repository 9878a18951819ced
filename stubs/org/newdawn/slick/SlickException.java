// Stand-in for Slick's checked exception.
package org.newdawn.slick;

public class SlickException extends Exception {
    public SlickException(String message) {
        super(message);
    }
}
