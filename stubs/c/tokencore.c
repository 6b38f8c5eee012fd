/*
 * Stand-in for the native library "TokenCore" behind com.renvanex.aq.tokensdk.TokenProvider
 * (the vendor's library cannot be had). Only the natives the app calls: createAccount,
 * getSerialNumber, getPasscode, checkSecret.
 * Accounts live in memory (id -> user, decoded base32 secret); ids start at 1, -1 = refused.
 * getPasscode = RFC 4226 HOTP (HMAC-SHA1 from libcrypto, 6 digits) at the counter given.
 * getSerialNumber = first 16 hex digits (upper case) of SHA1(user + base32 secret).
 */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <openssl/evp.h>
#include <openssl/hmac.h>
#include "com_renvanex_aq_tokensdk_TokenProvider.h"

typedef struct {
	char *user;
	char *secret;           /* base32 text, as given */
	unsigned char key[128]; /* decoded secret */
	int key_len;
} account;

static account *accounts;
static int account_count;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

/* Decodes base32 (A-Z2-7, '=' only as trailing padding) into out; -1 when not valid. */
static int base32_decode(const char *s, unsigned char *out, int max)
{
	int bits = 0, n = 0, len = 0;
	unsigned int buf = 0;
	const char *p;
	for (p = s; *p && *p != '='; p++) {
		int v;
		if (*p >= 'A' && *p <= 'Z')
			v = *p - 'A';
		else if (*p >= '2' && *p <= '7')
			v = *p - '2' + 26;
		else
			return -1;
		buf = (buf << 5) | v;
		bits += 5;
		len++;
		if (bits >= 8) {
			bits -= 8;
			if (n == max)
				return -1;
			out[n++] = (buf >> bits) & 0xff;
		}
	}
	for (; *p; p++)
		if (*p != '=')
			return -1;
	return len;
}

static account *find(jlong id)
{
	return (id >= 1 && id <= account_count) ? &accounts[id - 1] : NULL;
}

JNIEXPORT jlong JNICALL Java_com_renvanex_aq_tokensdk_TokenProvider_createAccount(JNIEnv *env, jobject self, jstring juser, jstring jsecret)
{
	unsigned char key[128];
	const char *user, *secret;
	int i, key_len;
	jlong id = -1;
	if (juser == NULL || jsecret == NULL)
		return -1;
	user = (*env)->GetStringUTFChars(env, juser, NULL);
	secret = (*env)->GetStringUTFChars(env, jsecret, NULL);
	key_len = base32_decode(secret, key, sizeof key) * 5 / 8; /* -1 (not base32) gives 0 */
	if (key_len > 0) {
		pthread_mutex_lock(&lock);
		for (i = 0; i < account_count; i++)
			if (!strcmp(accounts[i].user, user) && !strcmp(accounts[i].secret, secret))
				id = i + 1;
		if (id == -1) {
			account *grown = realloc(accounts, (account_count + 1) * sizeof(account));
			if (grown != NULL) {
				accounts = grown;
				accounts[account_count].user = strdup(user);
				accounts[account_count].secret = strdup(secret);
				memcpy(accounts[account_count].key, key, key_len);
				accounts[account_count].key_len = key_len;
				id = ++account_count;
			}
		}
		pthread_mutex_unlock(&lock);
	}
	(*env)->ReleaseStringUTFChars(env, juser, user);
	(*env)->ReleaseStringUTFChars(env, jsecret, secret);
	return id;
}

JNIEXPORT jstring JNICALL Java_com_renvanex_aq_tokensdk_TokenProvider_getSerialNumber(JNIEnv *env, jobject self, jlong id)
{
	unsigned char md[EVP_MAX_MD_SIZE];
	char text[1024], serial[17];
	unsigned int md_len;
	int i;
	account *a;
	pthread_mutex_lock(&lock);
	a = find(id);
	if (a != NULL)
		snprintf(text, sizeof text, "%s%s", a->user, a->secret);
	pthread_mutex_unlock(&lock);
	if (a == NULL)
		return NULL;
	EVP_Digest(text, strlen(text), md, &md_len, EVP_sha1(), NULL);
	for (i = 0; i < 8; i++)
		sprintf(serial + 2 * i, "%02X", md[i]);
	return (*env)->NewStringUTF(env, serial);
}

JNIEXPORT jstring JNICALL Java_com_renvanex_aq_tokensdk_TokenProvider_getPasscode(JNIEnv *env, jobject self, jlong id, jlong counter)
{
	unsigned char msg[8], key[128], md[EVP_MAX_MD_SIZE];
	unsigned int md_len;
	int i, key_len = 0, off;
	unsigned long bin;
	char code[7];
	account *a;
	pthread_mutex_lock(&lock);
	a = find(id);
	if (a != NULL) {
		key_len = a->key_len;
		memcpy(key, a->key, key_len);
	}
	pthread_mutex_unlock(&lock);
	if (a == NULL)
		return NULL;
	for (i = 7; i >= 0; i--, counter >>= 8)
		msg[i] = counter & 0xff;
	HMAC(EVP_sha1(), key, key_len, msg, sizeof msg, md, &md_len);
	off = md[md_len - 1] & 0x0f;
	bin = ((unsigned long)(md[off] & 0x7f) << 24) | (md[off + 1] << 16) | (md[off + 2] << 8) | md[off + 3];
	snprintf(code, sizeof code, "%06lu", bin % 1000000);
	return (*env)->NewStringUTF(env, code);
}

JNIEXPORT jboolean JNICALL Java_com_renvanex_aq_tokensdk_TokenProvider_checkSecret(JNIEnv *env, jclass cls, jstring jsecret)
{
	unsigned char key[128];
	const char *secret;
	int len;
	if (jsecret == NULL)
		return JNI_FALSE;
	secret = (*env)->GetStringUTFChars(env, jsecret, NULL);
	len = base32_decode(secret, key, sizeof key);
	(*env)->ReleaseStringUTFChars(env, jsecret, secret);
	return len >= com_renvanex_aq_tokensdk_TokenProvider_DEFAULT_SECRET_LENGTH ? JNI_TRUE : JNI_FALSE;
}
