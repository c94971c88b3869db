/*
 * Maps one X509 certificate to a replacement certificate.
 */
package unnamed;

import java.security.cert.X509Certificate;

public interface CertificateTransformer {
   X509Certificate transformCertificate(X509Certificate certificate);
}
