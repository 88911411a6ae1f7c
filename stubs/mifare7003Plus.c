/* Stand-in for the reader's native library libmifare7003Plus: one MIFARE Classic 1K card in memory. */
#include <jni.h>
#include <string.h>

static jbyte card[64][16];
static int sector = -1;

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved)
{
	for (int b = 3; b < 64; b += 4)
		memset(card[b], 0xFF, 16);
	memcpy(card[0], "\x1A\x2B\x3C\x4D", 4);
	return JNI_VERSION_1_6;
}

static int inSector(int block)
{
	return block >= 0 && block < 64 && block / 4 == sector;
}

JNIEXPORT jint JNICALL Java_android_pt_Cmifare_open(JNIEnv *env, jobject o)
{
	return 0;
}

JNIEXPORT jint JNICALL Java_android_pt_Cmifare_close(JNIEnv *env, jobject o)
{
	sector = -1;
	return 0;
}

JNIEXPORT jint JNICALL Java_android_pt_Cmifare_seek(JNIEnv *env, jobject o, jbyteArray out)
{
	(*env)->SetByteArrayRegion(env, out, 0, 4, card[0]);
	return 3;
}

JNIEXPORT jint JNICALL Java_android_pt_Cmifare_verifyMifareCard(JNIEnv *env, jobject o, jint type, jint block, jbyteArray in, jint len)
{
	jbyte key[6];
	if (block < 0 || block > 63)
		return -1;
	(*env)->GetByteArrayRegion(env, in, 0, 6, key);
	sector = memcmp(key, card[block | 3] + (type == 96 ? 0 : 10), 6) ? -1 : block / 4;
	return sector < 0 ? -1 : 1;
}

JNIEXPORT jint JNICALL Java_android_pt_Cmifare_readMifareCard(JNIEnv *env, jobject o, jint block, jbyteArray out)
{
	if (!inSector(block))
		return -1;
	(*env)->SetByteArrayRegion(env, out, 0, 16, card[block]);
	return 16;
}

JNIEXPORT jint JNICALL Java_android_pt_Cmifare_writeMifareCard(JNIEnv *env, jobject o, jint block, jbyteArray in, jint len)
{
	if (block == 0 || !inSector(block))
		return -1;
	(*env)->GetByteArrayRegion(env, in, 0, 16, card[block]);
	return 0;
}
