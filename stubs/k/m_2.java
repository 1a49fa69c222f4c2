package k;

/** Stand-in for the consent SDK's ConsentRequestParameters (obfuscated m_2). */
public class m_2 {
}
