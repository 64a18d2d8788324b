/*
 * An answer's text and whether it is valid; the one-argument constructor marks it invalid.
 */
package com.ralneria.simulatoritfull;

class Answer
{
    String text;
    boolean valid;

    Answer(String ltext)
    {
        text = ltext;
        valid = false;
    }
    Answer(String ltext, boolean lvalid)
    {
        text = ltext;
        valid = lvalid;
    }
}
