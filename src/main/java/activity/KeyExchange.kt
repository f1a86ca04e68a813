/*
 * Runs a Diffie-Hellman key agreement and turns the result into an AES key. Each instance makes
 * its key pair once, at construction, over a fixed prime modulus with generator 2. getPublicKey
 * exposes the public half for the other side. computeSharedSecret takes that side's Base64
 * X.509-encoded public key and combines it with the stored private key. It then hashes the raw
 * secret with SHA-256 into a 32-byte AES key. Both calls must go to the same instance, because the
 * private key exists only there.
 */
package activity

import android.util.Base64
import java.math.BigInteger
import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.PrivateKey
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.KeyAgreement
import javax.crypto.SecretKey
import javax.crypto.spec.DHParameterSpec
import javax.crypto.spec.SecretKeySpec

class KeyExchange {
    private var publicKey: PublicKey
    private var privateKey: PrivateKey
    private val keyPairGenerator: KeyPairGenerator

    init {
        keyPairGenerator = KeyPairGenerator.getInstance("DH")
        val p = BigInteger("30429160518481257871247238055449184033728441325441541126617163128157909674520766487438353766523432330977389910336404368671432605824844755096453977430404516482753677402282319192180139236602694224308880179749403932689468223786126356745524833621461381376445149304298496273346411399993035204006668192764291975244249683620916827731415440356711344970829221507887368371504602002218951266780410052429045122398698997350859372165593496282098005197721934345323095990947641477018452725518209806408567275200091943213173519064029944647643276790425495738626062372482746454047372680417730057908214434638888291090389256085798242588773")
        val g = BigInteger("2")
        val dhSpec = DHParameterSpec(p, g)
        // Both sides' keys must be built on these same parameters, or they cannot be combined.
        keyPairGenerator.initialize(dhSpec)
        val keyPair = keyPairGenerator.genKeyPair()
        privateKey = keyPair.private
        publicKey = keyPair.public
    }

    fun getPublicKey(): PublicKey {
        return publicKey
    }

    fun computeSharedSecret(serverKey: String?): SecretKey {
        val serverPublicKeyEnc = Base64.decode(serverKey?.toByteArray(StandardCharsets.UTF_8), Base64.NO_WRAP)

        val keyFactory = KeyFactory.getInstance("DH")
        // The decoded bytes must be an X.509 SubjectPublicKeyInfo encoding of a DH key.
        val x509KeySpec = X509EncodedKeySpec(serverPublicKeyEnc)
        val serverPublicKey = keyFactory.generatePublic(x509KeySpec)

        val keyAgreement = KeyAgreement.getInstance("DH")
        keyAgreement.init(privateKey)
        // true marks this as the last phase, and two-party DH has only one.
        keyAgreement.doPhase(serverPublicKey, true)

        val sharedSecret = keyAgreement.generateSecret()
        val digest = MessageDigest.getInstance("SHA-256")
        // SHA-256 turns the variable-length secret into exactly 32 bytes, which makes an AES-256
        // key.
        val hash = digest.digest(sharedSecret)

        return SecretKeySpec(hash, "AES")
    }
}
