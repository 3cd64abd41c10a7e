/*
 * Stand-in for the game SDK, which is not served here: thrown for a null listener.
 */
package cn.uc.gamesdk;

public class UCCallbackListenerNullException extends Exception {
}
