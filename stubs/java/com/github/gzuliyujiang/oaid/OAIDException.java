// Stand-in for the OAID library's exception (com.github.gzuliyujiang.oaid.OAIDException): an
// unchecked exception that wraps why a device's OAID could not be read.
package com.github.gzuliyujiang.oaid;

public class OAIDException extends RuntimeException {

    public OAIDException(Throwable cause) {
        super(cause);
    }
}
