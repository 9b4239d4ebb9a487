package com.selrivia.frame10.frame;

/**
 * The view side of the MVP contract: a model hands its result back through onDataBack with the
 * command code it was asked for.
 */
public interface ICommonView {
    void onDataBack(int command, Object... data);
}
