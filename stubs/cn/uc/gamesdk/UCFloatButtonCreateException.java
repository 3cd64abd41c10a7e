/*
 * Stand-in for the game SDK, which is not served here: declared by createFloatButton.
 */
package cn.uc.gamesdk;

public class UCFloatButtonCreateException extends Exception {
}
