/*
 * Mutable host, port and TLS flag for one measurement server, held by the agent configuration as
 * its overrides.
 */
package at.syritec.nettest.android.sdk.config;

public class MeasurementServerConfiguration {
    private String host;
    private int port;
    private boolean isTls;

    public MeasurementServerConfiguration(String host, int port, boolean isTls) {
        this.host = host;
        this.port = port;
        this.isTls = isTls;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public boolean isTls() {
        return isTls;
    }

    public void setHost(String host) {
        this.host = host;
    }

    /**
     * The port is stored as given, with no check against the 0 to 65535 range.
     */
    public void setPort(int port) {
        this.port = port;
    }

    public void setTls(boolean tls) {
        isTls = tls;
    }

}
