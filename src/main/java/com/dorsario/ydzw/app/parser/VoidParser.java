/*
 * Only reads the envelope, so the parser's code, message and ok flag are set; parseData itself
 * always returns null.
 */
package com.dorsario.ydzw.app.parser;

public class VoidParser extends BaseJsonParser<Void> {

    @Override
    public Void parseData(String response) {
        try {
            readCode(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
