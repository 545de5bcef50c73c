#!/usr/bin/env python3
"""Plain stand-in for the app's business server (the one com.ixbero.shihua.http.Contants points at).

Start: python3 stubs/server/server.py [--port 8686] [--token-ttl SECONDS]
The app reaches it through Contants.SERVER (system property "shihua.server", default
http://127.0.0.1:8686/). Python 3 standard library only; all state lives in memory.

Every answer is the envelope the app reads:
  {"status": {"code": "200", "message": "...", "new_token": ""}, ...data...}
Built-in paths (everything else comes from a data file):
  /login            password login (user_id, timestamp, password) or code login (login_type=1,
                    user_id=phone, verify_code); users come from users.json. The password is
                    passwordHash(timestamp + user_id + passwordHash(user_id + password + "CNCP") + "YNCNCP"),
                    passwordHash = Base64(SHA-256(UTF-8 text)), as utils.Crypto. A wrong password or
                    code answers 456; after 3 failures in a row need_verify turns true.
  /pwd_count        error count before login: need_verify, need_check_password, real_user_id
                    (the user's real id RSA-encrypted with rsa_public.pem; the app holds the private half)
  /login_code       sends a code login text message: the code is written to the log, not sent
  /forget_password  captcha image + real_user_id; the captcha text is written to the log
  /get_code         checks captcha and name, then "sends" a text message code (logged)
  /get_code_test    answers the last text message code of user_id under "code"
  /change_password  forgotten password: verify_code (text message) + new_password (first hash)
  /modify_login_pwd logged-in change: old_password and new_password (first hashes)
  /logout           drops the token
Tokens: login issues one. Other paths read "Authorization: Bearer <token>" or a "token" parameter.
The app's fixed no-user token "123456" passes as a guest. No token at all answers HTTP 401 with a
body that is no envelope (the app then opens login); a token never issued answers code 402; an
issued token older than --token-ttl answers 457 "登录失效,请重新登录". The built-in paths (but
/modify_login_pwd and /logout) and /update_version and /ocr/idcard (the ID card reading service) need no token.
Data files: any other path is served from data/<path>.json, e.g. POST /message_list reads
data/message_list.json and /v2/take_form reads data/v2/take_form.json; a request whose page_no names
a file data/<path>/<page_no>.json gets that one (e.g. icon_list with page_no 1_3, the leasing kinds,
reads data/icon_list/1_3.json); a request whose is_forced_order is not "1" gets data/<path>/unforced.json
where there is one (a 6241 the user confirms, so the app submits again with is_forced_order "1").
The file holds the JSON body; its "status" (if any) is laid over the default 200 status. No file:
an empty success.
Every request is appended as one JSON line (time, method, path, token, params: query, form, JSON or
multipart fields) to requests.log next to this file; text message codes and captchas go there too.
"""
import argparse
import base64
import email.parser
import email.policy
import hashlib
import json
import os
import random
import threading
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
DATA = os.path.join(HERE, "data")
LOG = os.path.join(HERE, "requests.log")
GUEST = "123456"
OPEN = {"update_version", "ocr/idcard"}
VERIFY_AFTER = 3
CAPTCHA_PNG = ("iVBORw0KGgoAAAANSUhEUgAAADwAAAAYCAIAAAApowkFAAAALUlEQVR42u3OMQ0AAAwDoPoXWh2VsHsJKCB9KNLS0tLS0tLS0"
               "tLS0tLS0tK3AZXfKiKvzOkLAAAAAElFTkSuQmCC")

lock = threading.RLock()
tokens = {}      # token -> (user, issued at)
codes = {}       # (kind, real user id) -> text message or captcha code
failures = {}    # real user id -> failed logins in a row


def password_hash(text):
    return base64.b64encode(hashlib.sha256(text.encode("utf-8")).digest()).decode()


def load_users():
    with open(os.path.join(HERE, "users.json"), encoding="utf-8") as f:
        users = json.load(f)
    for u in users:
        u["hashes"] = {a: password_hash(a + u["password"] + "CNCP") for a in aliases(u)}
    return users


def aliases(user):
    return [a for a in (user.get("login"), user.get("phone"), user["data"]["user_id"]) if a]


def find_user(name):
    return next((u for u in USERS if name and name in aliases(u)), None)


def read_public_key(path):
    """n and e of a PEM SubjectPublicKeyInfo (DER: SEQ{SEQ{oid, null}, BITSTRING{SEQ{n, e}}})."""
    der = base64.b64decode("".join(l for l in open(path) if not l.startswith("-----")))

    def item(i):  # -> (content start, content end) of the element at i
        n = der[i + 1]
        i += 2
        if n & 0x80:
            k = n & 0x7F
            n = int.from_bytes(der[i:i + k], "big")
            i += k
        return i, i + n

    start, _ = item(0)
    _, algo_end = item(start)
    bits, _ = item(algo_end)
    seq, _ = item(bits + 1)
    n0, n1 = item(seq)
    e0, e1 = item(n1)
    return int.from_bytes(der[n0:n1], "big"), int.from_bytes(der[e0:e1], "big")


def rsa_encrypt(text):
    """RSA PKCS#1 v1.5 with the public key, Base64: what utils.rsa.RSA.decrypt reads."""
    n, e = PUBLIC_KEY
    k = (n.bit_length() + 7) // 8
    m = text.encode("utf-8")
    pad = bytes(random.randrange(1, 256) for _ in range(k - len(m) - 3))
    c = pow(int.from_bytes(b"\x00\x02" + pad + b"\x00" + m, "big"), e, n)
    return base64.b64encode(c.to_bytes(k, "big")).decode()


def envelope(code="200", message="成功", /, **data):
    body = {"status": {"code": code, "message": message, "new_token": ""}}
    body.update(data)
    return body


def log(entry):
    entry = dict(time=time.strftime("%Y-%m-%d %H:%M:%S"), **entry)
    line = json.dumps(entry, ensure_ascii=False)
    with lock, open(LOG, "a", encoding="utf-8") as f:
        f.write(line + "\n")
    print(line, flush=True)


def send_code(kind, user, to):
    code = "%06d" % random.randrange(1000000)
    codes[(kind, user["data"]["user_id"])] = code
    log({"sms": {"to": to, "code": code}})


def login(p):
    user = find_user(p.get("user_id"))
    uid = user["data"]["user_id"] if user else None
    if p.get("login_type") == "1":
        ok = user is not None and p.get("verify_code") == codes.get(("login", uid))
        if ok:
            codes.pop(("login", uid))
    else:
        first = user["hashes"].get(p.get("user_id")) if user else None
        ok = first is not None and p.get("password") == password_hash(
            p.get("timestamp", "") + p["user_id"] + first + "YNCNCP")
    if not ok:
        if uid:
            failures[uid] = failures.get(uid, 0) + 1
        msg = "验证码错误" if p.get("login_type") == "1" else "用户名或密码错误"
        return envelope("456", msg, data={"need_verify": failures.get(uid, 0) >= VERIFY_AFTER})
    failures.pop(uid, None)
    token = base64.urlsafe_b64encode(os.urandom(18)).decode()
    tokens[token] = (user, time.time())
    data = {"modify": False, "need_verify": False}
    data.update(user["data"], token=token)
    return envelope(data=data)


def pwd_count(p):
    user = find_user(p.get("user_id"))
    if not user:
        return envelope(need_verify="0.0", need_check_password="1", real_user_id="")
    count = failures.get(user["data"]["user_id"], 0)
    return envelope(need_verify="1.0" if count >= VERIFY_AFTER else "0.0", need_check_password="1",
                    real_user_id=rsa_encrypt(user["data"]["user_id"]))


def login_code(p):
    user = find_user(p.get("telephone"))
    if not user:
        return envelope("400", "该手机号未注册")
    send_code("login", user, p["telephone"])
    return envelope("200", "验证码已发送")


def forget_password(p):
    user = find_user(p.get("user_id"))
    if not user:
        return envelope("400", "用户不存在")
    code = "".join(random.choice("ABCDEFGHJKMNPQRSTUVWXYZ23456789") for _ in range(4))
    codes[("captcha", user["data"]["user_id"])] = code
    log({"captcha": {"user": p["user_id"], "code": code}})
    return envelope(data=CAPTCHA_PNG, real_user_id=rsa_encrypt(user["data"]["user_id"]))


def get_code(p):
    user = find_user(p.get("user_id"))
    if not user:
        return envelope("400", "用户不存在")
    if p.get("user_name") != user["data"].get("user_name"):
        return envelope("400", "姓名与账号不符")
    if (p.get("verify_code") or "").upper() != codes.get(("captcha", user["data"]["user_id"])):
        return envelope("400", "图形验证码错误")
    send_code("reset", user, user.get("phone"))
    return envelope("200", "验证码已发送")


def get_code_test(p):
    user = find_user(p.get("user_id"))
    uid = user["data"]["user_id"] if user else None
    return envelope(code=codes.get(("reset", uid)) or codes.get(("login", uid)) or "")


def change_password(p):
    user = find_user(p.get("user_id"))
    if not user or p.get("verify_code") != codes.get(("reset", user["data"]["user_id"])):
        return envelope("400", "验证码错误")
    codes.pop(("reset", user["data"]["user_id"]))
    user["hashes"] = {p["user_id"]: p.get("new_password")}
    failures.pop(user["data"]["user_id"], None)
    return envelope("200", "密码修改成功")


def modify_login_pwd(p, user, token):
    old = [a for a, h in user["hashes"].items() if h == p.get("old_password")]
    if not old:
        return envelope("400", "原密码错误")
    user["hashes"] = {old[0]: p.get("new_password")}
    return envelope("200", "密码修改成功")


def logout(p, user, token):
    tokens.pop(token, None)
    return envelope("200", "退出成功")


PUBLIC = {"login": login, "pwd_count": pwd_count, "login_code": login_code,
          "forget_password": forget_password, "get_code": get_code,
          "get_code_test": get_code_test, "change_password": change_password}
PRIVATE = {"modify_login_pwd": modify_login_pwd, "logout": logout}


def from_file(path, p):
    name = p.get("page_no")
    if p.get("is_forced_order") != "1" and os.path.isfile(os.path.join(DATA, path, "unforced.json")):
        name = "unforced"  # the server's check (code 6241) that a forced submit passes
    file = os.path.normpath(os.path.join(DATA, path, "%s.json" % name))
    if not os.path.isfile(file):
        file = os.path.normpath(os.path.join(DATA, path + ".json"))
    if not file.startswith(DATA + os.sep) or not os.path.isfile(file):
        return envelope()
    with open(file, encoding="utf-8") as f:
        body = json.load(f)
    if isinstance(body, dict):
        status = envelope()["status"]
        status.update(body.get("status", {}))
        body["status"] = status
    return body


class Handler(BaseHTTPRequestHandler):
    def params(self):
        url = urlsplit(self.path)
        p = dict(parse_qsl(url.query, keep_blank_values=True))
        size = int(self.headers.get("Content-Length") or 0)
        body = self.rfile.read(size) if size else b""
        ctype = self.headers.get("Content-Type", "")
        if "multipart/" in ctype:
            msg = email.parser.BytesParser(policy=email.policy.HTTP).parsebytes(
                b"Content-Type: " + ctype.encode() + b"\r\n\r\n" + body)
            for part in msg.iter_parts():
                name = part.get_param("name", header="content-disposition")
                payload = part.get_payload(decode=True) or b""
                if part.get_filename():
                    p[name] = "<file %s, %d bytes>" % (part.get_filename(), len(payload))
                else:
                    p[name] = payload.decode("utf-8", "replace")
        elif "json" in ctype and body:
            data = json.loads(body.decode("utf-8"))
            p.update(data if isinstance(data, dict) else {"json": data})
        elif body:
            p.update(parse_qsl(body.decode("utf-8", "replace"), keep_blank_values=True))
        return url.path.strip("/"), p

    def handle_any(self):
        path, p = self.params()
        auth = self.headers.get("Authorization", "")
        token = auth[7:].strip() if auth.startswith("Bearer ") else p.get("token")
        log({"method": self.command, "path": "/" + path, "token": token, "params": p})
        status, body = 200, None
        with lock:
            if path in PUBLIC:
                body = PUBLIC[path](p)
            elif path in OPEN:
                body = from_file(path, p)
            elif not token:
                status, body = 401, {"message": "Unauthorized"}
            elif token == GUEST:
                body = from_file(path, p)
            elif token not in tokens:
                body = envelope("402", "token无效")
            elif time.time() - tokens[token][1] > ARGS.token_ttl:
                body = envelope("457", "登录失效,请重新登录")
            elif path in PRIVATE:
                body = PRIVATE[path](p, tokens[token][0], token)
            else:
                body = from_file(path, p)
        out = json.dumps(body, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(out)))
        self.end_headers()
        self.wfile.write(out)

    do_GET = do_POST = do_PUT = do_DELETE = handle_any

    def log_message(self, *args):
        pass


if __name__ == "__main__":
    parser = argparse.ArgumentParser(description="stand-in business server")
    parser.add_argument("--host", default="127.0.0.1")
    parser.add_argument("--port", type=int, default=8686)
    parser.add_argument("--token-ttl", type=float, default=24 * 3600, help="seconds a token lives")
    ARGS = parser.parse_args()
    USERS = load_users()
    PUBLIC_KEY = read_public_key(os.path.join(HERE, "rsa_public.pem"))
    print("stand-in server on http://%s:%d/" % (ARGS.host, ARGS.port), flush=True)
    ThreadingHTTPServer((ARGS.host, ARGS.port), Handler).serve_forever()
