import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/*
 *	This is a java URL verifier test driver.
 */
public class URLVerifier {

    /*
     *
     * ***************************** main() ********************************
     */
    public static void main(String args[]) {
        // A missing argument becomes an empty string, so callURL prints the usage message.
        new URLVerifier().callURL(args.length > 0 ? args[0] : "");
    }

	public void callURL(String url)
	{
		// check for valid arguments
        if (url.length() <= 0) {
            System.err.println("URLVerifier - usage is: URLVerifier <valid url>");
			return;
        }

		// try to open the connection
		try {
			URL urlcon = new URL(url);
			// Only http and https URLs yield an HttpURLConnection; other schemes fail this cast
			// with an uncaught ClassCastException.
			HttpURLConnection uc = (HttpURLConnection)urlcon.openConnection();
			uc.connect();
           	int result = uc.getResponseCode();
			System.out.println("URLVerifier - Response: " + result);
		}

		// handle failed connection attempt
		catch (IOException ioexc) {
			ioexc.printStackTrace();
		}
	}
}
